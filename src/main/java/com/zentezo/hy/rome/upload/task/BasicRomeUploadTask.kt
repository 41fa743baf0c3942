/*
 * Declares an interface with no members, so it requires nothing of an implementer.
 */
package com.zentezo.hy.rome.upload.task

interface BasicRomeUploadTask {
}
