/*
 * Pairs each singulation algorithm with an integer code and a display name; valueOf(int) scans the
 * constants for a matching code, and toString returns the display name instead of the constant
 * name.
 */
package com.ellevio.lib.dev.rfid.type;

/**************************************************************************************************/
/**
 * Singulation algorithm.
 *
 */
/**************************************************************************************************/
public enum SingulationAlgorithm {

    FIXEDQ ( 0, "Fixed Q" ),
    DYNAMICQ ( 1, "Dynamic Q" );

    private final int mValue;
    private final String mName;

    private SingulationAlgorithm( int value, String name )
    {
        mValue = value;
        mName = name;
    }

    public int getValue()
    {
        return mValue;
    }

    public static SingulationAlgorithm valueOf( int value )
    {
        for( SingulationAlgorithm item : values() ) {
            if( item.getValue() == value ) {
                return item;
            }
        }
        // Any unmatched code, for example 5, yields DYNAMICQ rather than null or an exception.
        return DYNAMICQ;
    }

    @Override
    public String toString()
    {
        return mName;
    }

} // end of enum SingulationAlgorithm
