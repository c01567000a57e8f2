/*
 * Annotation for method parameters, kept at runtime so reflection can read the string key given in
 * value().
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface ParamKey {
    public String value();
}
