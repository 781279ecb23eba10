// Stand-in for the RPG core's item.
package com.jalratra.AbstractRPGCore.Module.Item;

public class AbstractItemProxy<T> {
}
