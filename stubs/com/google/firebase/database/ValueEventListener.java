// Stand-in for Firebase Realtime Database (com.google.firebase.database): the value listener, called on the main looper.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public interface ValueEventListener {
    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
