package com.netease.xone.resources;

/**
 * 
 * Empty placeholder class.
 *
 */
public final class ReservedHolderA {
}
