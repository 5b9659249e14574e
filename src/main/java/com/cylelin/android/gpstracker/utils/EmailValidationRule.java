package com.cylelin.android.gpstracker.utils;

import com.mobsandgeeks.saripaar.AnnotationRule;
import com.mobsandgeeks.saripaar.annotation.Email;

/**
 * Email rule used by FilledEmailValidator; it is built with a null annotation.
 */
public class EmailValidationRule extends AnnotationRule<Email, String> {
    protected EmailValidationRule() {
        super(null);
    }
}
