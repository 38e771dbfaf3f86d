/*
 * Empty Serializable base class for the package's models, such as Image.
 */
package com.sydetec.suandroidbase.model;

import java.io.Serializable;

public class SUModel implements Serializable {
}
