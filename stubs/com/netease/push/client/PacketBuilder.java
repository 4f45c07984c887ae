/*
 * Stand-in for the push client's packet builder: only the account key that stands for "no account".
 */
package com.netease.push.client;

public class PacketBuilder {
	/** Account key of a client with no stored account. */
	public static final String K = "guest";
}
