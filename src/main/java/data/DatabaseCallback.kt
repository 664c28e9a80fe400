package data

import androidx.room.RoomDatabase

/** The records database's open/create hook; the table needs no seeding, so it keeps Room's defaults. */
class DatabaseCallback : RoomDatabase.Callback()
