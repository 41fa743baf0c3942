// Stand-in for the dtf face SDK's RecordLevel: the log levels the callers use.
package com.dtf.face.log;

public enum RecordLevel {
    LOG_INFO,
    LOG_ERROR
}
