/*
 * Tags a class with a string seal that stays readable through reflection at run time and is
 * inherited by subclasses.
 */
package com.fenrilio.helper.sign;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 签名seal的设定
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SignSeal {
    /**
     * Used when the class gives no value, and a subclass's own annotation overrides the inherited
     * one.
     */
    String value() default "SIGN_SEAL_PLACEHOLDER";
}
