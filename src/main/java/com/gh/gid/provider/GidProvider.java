/*
 * Stores and serves gid and oaid values through a ContentProvider backed by a SQLite database
 * named gid.db, with one table per value. insert maps the URI to its table, writes the row with
 * _id fixed at 1 and notifies observers of the new row's URI. query returns the whole matching
 * table. Delete, update and getType do nothing, and insert and query report any error as null.
 */
package com.gh.gid.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import app.device.GidManager;
import app.device.GidLog;

import giddb.GidDatabaseHelper;

public class GidProvider extends ContentProvider {
   /**
    * -1 is UriMatcher.NO_MATCH. The static block maps path gid to code 1 and path oaid to code 2
    * under one authority.
    */
   private static final UriMatcher uriMatcher = new UriMatcher(-1);
   private GidDatabaseHelper dbHelper;

   @Override
   public int delete(Uri uri, String selection, String[] selectionArgs) {
      return 0;
   }

   @Override
   public String getType(Uri uri) {
      return null;
   }

   @Override
   public Uri insert(Uri uri, ContentValues values) {
      try {
         Context context = this.getContext();
         // getContext() can be null before the provider is attached; insert then returns null
         // without writing.
         if (context == null) {
            return null;
         }

         int code = uriMatcher.match(uri);
         String tableName;
         if (code != 1) {
            if (code != 2) {
               GidLog.logReport("gid provider insert not match");
               tableName = null;
            } else {
               tableName = "oaid";
            }
         } else {
            tableName = "gid";
         }

         if (tableName != null) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            // This writes into the caller's ContentValues. Together with conflict algorithm 5
            // (CONFLICT_REPLACE), a row that clashes on _id is replaced rather than rejected.
            values.put("_id", 1);
            long rowId = db.insertWithOnConflict(tableName, null, values, 5);
            // Only a positive row id counts as success; a -1 from the insert falls through to
            // return null.
            if (rowId > 0L) {
               Uri insertUri = ContentUris.withAppendedId(uri, rowId);
               context.getContentResolver().notifyChange(insertUri, null);
               GidLog.logDebug("GidProvider insert " + tableName + " success:" + uri.getAuthority() + ", " + tableName + "=>" + values);
               return insertUri;
            }
         }
      } catch (Throwable e) {
         // Every failure, including a null values argument, is swallowed here; the stack trace is
         // printed only when GidManager.DEBUG is set.
         if (GidManager.DEBUG) {
            e.printStackTrace();
         }
      }

      return null;
   }

   @Override
   public boolean onCreate() {
      this.dbHelper = new GidDatabaseHelper(this.getContext(), "gid.db", null, 1);
      return true;
   }

   @Override
   public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      try {
         SQLiteDatabase db = this.dbHelper.getReadableDatabase();
         int code = uriMatcher.match(uri);
         if (code == 1) {
            // Projection, selection and sort arguments are ignored, so every column of every row
            // in the table is returned.
            return db.query("gid", null, null, null, null, null, null);
         }

         if (code == 2) {
            return db.query("oaid", null, null, null, null, null, null);
         }

         GidLog.logReport("gid provider query not match");
      } catch (Throwable e) {
         if (GidManager.DEBUG) {
            e.printStackTrace();
         }
      }

      return null;
   }

   @Override
   public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      return 0;
   }

   static {
      uriMatcher.addURI("com.beieryouxi.zqyxh.gid.provider", "gid", 1);
      uriMatcher.addURI("com.beieryouxi.zqyxh.gid.provider", "oaid", 2);
   }
}
