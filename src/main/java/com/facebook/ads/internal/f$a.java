/*
 * Declares access to an e_2, a collection of strings, and a string.
 */
package com.facebook.ads.internal;

import java.util.Collection;

public interface f$a {

    e_2 a();

    Collection<String> b();

    String c();

}
