// Stand-in for the face verification SDK's SolutionConfig: holds the guide page settings.
package com.dtf.face.config;

public class SolutionConfig {
    public NavigatePage navi;
}
