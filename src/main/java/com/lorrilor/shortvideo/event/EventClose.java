package com.lorrilor.shortvideo.event;

/**
 * - 描述 : 事件类
 */
public class EventClose {
}
