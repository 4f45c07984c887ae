// Stand-in for NetEase's configuration library (com.netease.config.IConfig): the marker interface
// that configurable views implement; the tree uses none of its members.
package com.netease.config;

public interface IConfig {
}
