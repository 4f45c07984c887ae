/*
 * Declares an empty class with no fields or methods.
 */
package com.netease.xone.xy2.calendar.db;

public class DatabaseEmpty {

}
