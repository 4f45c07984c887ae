/*
 * Empty package-private class with no members or behaviour.
 */
package com.netease.xone.widget.listview;

class ExpandableListPlaceholder {

}
