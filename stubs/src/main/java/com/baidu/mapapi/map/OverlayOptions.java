// Stand-in for the Baidu map SDK's OverlayOptions: what a map overlay is built from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
