/*
 * Marker interface with no methods, bounding the view types that presenters accept.
 */
package com.example.sjscshd.core.mvp.view;

public interface BaseView {

}
