// Stand-in for the RPG core's message kinds.
package com.jalratra.AbstractRPGCore.Util.Enum;

public enum Message {
    ERROR
}
