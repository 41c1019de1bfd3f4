/*
 * Tags a class with a string key that stays readable through reflection at run time and is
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
 * 签名key的设定
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SignKey {
    /**
     * Returned by reflection whenever the annotated class gives no value of its own.
     */
    String value() default "SIGN_KEY_PLACEHOLDER";
}
