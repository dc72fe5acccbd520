/*
 * Exposes one custom permission name as a string constant for use in code.
 */
package com.dorvevan.xiamen;

public final class Manifest { 
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE="com.dorvevan.xiamen.permission.JPUSH_MESSAGE";
    }
}
