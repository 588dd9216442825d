/*
 * Declares no fields or methods, so it carries no data.
 */
package com.norvovex.cloudgame.define.bean;

public class PlatformQueueBean {
}
