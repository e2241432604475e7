/*
 * Has a single private url field and no accessor or constructor.
 */
package com.ys.resemble.entity;

/**
 * A spare API address the server offers.
 */
public class ApiconfEntry {
    private String url;
}
