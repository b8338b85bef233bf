/*
 * Keeps calendar rows in memory for tests. Each table is a list of ContentValues keyed by the
 * URI's first path segment, and the list is made on first use. Inserts copy the values and stamp
 * an _id from one counter shared by every table, so ids are unique across calendars, events and
 * reminders. Queries return every row of the table as a MatrixCursor. Deletes remove the row named
 * by the id at the URI's end, or clear the table when the URI has no id.
 */
package cn.misalor.studentapp.base;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the system calendar provider, which Robolectric does not have: rows kept in
 * memory per table (calendars, events, reminders), each given an _id.
 */
public class CalendarStandIn extends ContentProvider {
    /**
     * Maps a table name to its rows in insert order. Reads, inserts and deletes all create the
     * entry if it is missing.
     */
    private final Map<String, List<ContentValues>> tables = new HashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    private List<ContentValues> table(Uri uri) {
        return tables.computeIfAbsent(uri.getPathSegments().get(0), k -> new ArrayList<>());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<ContentValues> rows = table(uri);
        List<String> columns = new ArrayList<>();
        if (projection != null) {
            columns.addAll(java.util.Arrays.asList(projection));
        } else {
            // With no projection, the columns are _id first, then every key any row holds, in
            // first-seen order. A row lacking a key gets null in that cell.
            columns.add(BaseColumns._ID);
            for (ContentValues v : rows) for (String k : v.keySet()) if (!columns.contains(k)) columns.add(k);
        }
        MatrixCursor c = new MatrixCursor(columns.toArray(new String[0]));
        for (ContentValues v : rows) {
            Object[] values = new Object[columns.size()];
            // Selection, args and order are not applied, so every row of the table is returned. A
            // projected column that a row lacks reads as null.
            for (int i = 0; i < values.length; i++) values[i] = v.get(columns.get(i));
            c.addRow(values);
        }
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Copies the caller's values, so later changes to their object don't reach the stored row.
        ContentValues row = new ContentValues(values);
        long id = nextId++;
        row.put(BaseColumns._ID, id);
        table(uri).add(row);
        // Any query part is dropped before the id is appended: with id 3, events?x=1 gives
        // events/3.
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        List<ContentValues> rows = table(uri);
        int before = rows.size();
        // More than one segment means an item URI such as events/3, and only the row whose _id is
        // 3 goes. The count returned is how much the list shrank: 0 if no row matched.
        if (uri.getPathSegments().size() > 1) {
            long id = ContentUris.parseId(uri);
            rows.removeIf(v -> v.getAsLong(BaseColumns._ID) == id);
        } else {
            rows.clear();
        }
        return before - rows.size();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
