// Stand-in for the face verification SDK's BisBehavTask: one behaviour-log task (no field is used by the callers).
package com.dtf.face.network.model;

public class BisBehavTask {
}
