package com.zendavia.ui.dao;

import java.io.Serializable;

/**
 * The "page" object of paged list replies. No screen reads its fields.
 */
public class Page implements Serializable {

}
