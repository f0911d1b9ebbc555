// Stand-in for Cloud Firestore's @Exclude annotation (com.google.firebase.firestore); the Realtime Database stand-in honours its own com.google.firebase.database.Exclude.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface Exclude {
}
