/*
 * Lists two host interface states, with no codes or behavior attached.
 */
package com.ellevio.lib.dev.rfid.protocol.atx00s1.type;

public enum HostInterfaceState
{
    RegAccess,
    CmdResponse,
}
