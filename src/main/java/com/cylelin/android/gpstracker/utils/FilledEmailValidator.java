/*
 * Field annotation kept at runtime so Saripaar can find it and check the field with
 * EmailValidationRule, showing message on failure.
 */
package com.cylelin.android.gpstracker.utils;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ValidateUsing(EmailValidationRule.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface FilledEmailValidator {
    int sequence() default -1;
    String message() default "Invalid email!";
    int messageResId() default -1;
}
