package com.google.firebase.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanberex.findnow.model.LocationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseDatabaseStandInTest {

    private final List<Object> received = new ArrayList<>();

    private final ValueEventListener listener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot snapshot) {
            received.add(snapshot.getValue());
        }

        @Override
        public void onCancelled(DatabaseError error) {
        }
    };

    @Before
    public void freshStore() {
        FirebaseDatabase.useStore(new InMemoryDatabaseStore());
    }

    @Test
    public void writtenLocationIsReadBackAsMapOfDoubles() {
        FirebaseDatabase.getInstance().getReference("userLocations/guid-1")
                .setValue(new LocationInfo("01.01.2026 10:00", 41.5, 29.25));

        DatabaseReference ref = FirebaseDatabase.getInstance().getReference().getRoot()
                .child("userLocations").child("guid-1");
        ref.addListenerForSingleValueEvent(listener);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        Map<?, ?> value = (Map<?, ?>) received.get(0);
        assertEquals(41.5, value.get("x"));
        assertEquals(29.25, value.get("y"));
        assertEquals("01.01.2026 10:00", value.get("date"));
        assertEquals("guid-1", ref.getKey());
    }

    @Test
    public void listenerGetsCurrentValueThenChangesUntilRemoved() {
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference("userLocations/guid-2");
        ref.addValueEventListener(listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(received.get(0));

        ref.child("x").setValue(1.0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, received.size());
        assertEquals(1.0, ((Map<?, ?>) received.get(1)).get("x"));

        ref.removeEventListener(listener);
        ref.setValue(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, received.size());
        assertNull(FirebaseDatabase.getInstance().store().get("userLocations"));
    }
}
