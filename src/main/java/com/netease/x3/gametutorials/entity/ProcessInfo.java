/*
 * Plain public record of one process: its names, pid, uid and importance value.
 */
package com.netease.x3.gametutorials.entity;

public class ProcessInfo {
    public String processName;
    public String packageName;
    public int pid;
    public int uid;
    public int importance;
}
