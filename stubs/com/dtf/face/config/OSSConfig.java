// Stand-in for the face verification SDK's OSSConfig: the upload storage settings, plain fields.
package com.dtf.face.config;

public class OSSConfig {
    public String AccessKeyId;
    public String AccessKeySecret;
    public String SecurityToken;
    public String OssEndPoint;
    public String BucketName;
    public String FileNamePrefix;
    public String chameleonFileNamePrefix;
    public boolean useOSSAsPossible;
}
