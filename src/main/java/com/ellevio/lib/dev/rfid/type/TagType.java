/*
 * Pairs each tag type with a one-character code and a display name; valueOf(char) finds the
 * constant by code, and toString returns the display name.
 */
package com.ellevio.lib.dev.rfid.type;

public enum
TagType
{

    Tag6C ( '0', "ISO18000 6C" ), Tag6B ( '1', "ISO18000 6B" ), TagRail ( '2', "Rail Tag" ), TagAny ( '3', "Any Tag" );

    private char    code;
    private String    name;

    private TagType(char code, String name)
    {
        this.code = code;
        this.name = name;
    }

    public char getCode()
    {
        return code;
    }

    @Override
    public String toString()
    {
        return name;
    }

    public static TagType valueOf( char code )
    {
        for( TagType item : values() )
        {
            if( item.getCode() == code )
            {
                return item;
            }
        }

        // Any unmatched code, for example '9', falls back to Tag6C rather than null.
        return Tag6C;
    }

}
