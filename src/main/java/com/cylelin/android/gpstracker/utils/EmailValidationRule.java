package com.cylelin.android.gpstracker.utils;

import android.util.Patterns;

import com.mobsandgeeks.saripaar.AnnotationRule;

/**
 * Email rule used by FilledEmailValidator; Saripaar builds it with the field's annotation, whose
 * message it shows on failure (AnnotationRule refuses a null annotation).
 */
public class EmailValidationRule extends AnnotationRule<FilledEmailValidator, String> {
    protected EmailValidationRule() {
        super(null);
    }

    /**
     * The constructor Saripaar looks up: it takes the annotation type found on the field.
     */
    protected EmailValidationRule(FilledEmailValidator annotation) {
        super(annotation);
    }

    /**
     * An empty field fails, as does any text that is not a well-formed address.
     */
    @Override
    public boolean isValid(String email) {
        return email != null && !email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
