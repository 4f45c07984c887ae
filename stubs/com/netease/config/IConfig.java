// Stand-in for the NetEase config library (not served by any registry): the marker interface of
// classes that carry configuration constants. The app only implements it.
package com.netease.config;

public interface IConfig {
}
