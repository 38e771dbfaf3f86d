/*
 * Kinds of image source an Image can carry; Image defaults to DEFAULT.
 */
package com.sydetec.suandroidbase.model;

public enum ImageType {
    QINIU,
    DEFAULT
}
