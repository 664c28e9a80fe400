package upload

/**
 * Upload progress of a record is kept in the key-value store under the record's first name
 * (progress) and "target_" + that name (target); the record list reads and clears these keys.
 */
object UploadState
