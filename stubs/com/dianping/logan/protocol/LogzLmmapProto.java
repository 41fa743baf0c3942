// Stand-in for the Logan log library's LogzLmmapProto: a log record that the caller serialises to
// JSON (Gson) before it is written; it carries no fields of its own here.
package com.dianping.logan.protocol;

public class LogzLmmapProto {
}
