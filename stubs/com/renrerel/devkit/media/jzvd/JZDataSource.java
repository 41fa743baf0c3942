// Stand-in for the devkit media library's data source (com.renrerel.devkit.media.jzvd, served by no
// registry): the url a controller was set up with, and whether it loops and plays muted.
package com.renrerel.devkit.media.jzvd;

public class JZDataSource {
    public Object url;
    public boolean looping;
    public boolean isMute;

    public JZDataSource(String url) {
        this.url = url;
    }

    public Object getCurrentUrl() {
        return url;
    }
}
