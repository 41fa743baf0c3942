package com.dorvinia.cylavik.sdk.platformtools.db;

import static org.junit.Assert.assertArrayEquals;

import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A query the database cannot answer still returns a cursor with the columns of the table asked
 * for, so readers by column name find their columns.
 */
@RunWith(RobolectricTestRunner.class)
public class DbProviderTest {

    @Test
    public void theFallbackCursorsOfContactsAndMessagesCarryTheirOwnColumns() {
        DbProvider provider = Robolectric.setupContentProvider(DbProvider.class);

        Cursor contacts = provider.query(Uri.withAppendedPath(DbProvider.contentUri, "contacts"), null, null, null, null);
        Cursor messages = provider.query(Uri.withAppendedPath(DbProvider.contentUri, "messages"), null, null, null, null);

        assertArrayEquals(new String[]{"_id", "contact_name", "contact_type", "contact_data"}, contacts.getColumnNames());
        assertArrayEquals(new String[]{"_id", "other_id", "post_time", "send_state", "read_state", "message_data"},
                messages.getColumnNames());
    }
}
