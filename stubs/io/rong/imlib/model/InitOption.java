// Stand-in for the IM SDK's InitOption: init settings; callers only build the default.
package io.rong.imlib.model;

public class InitOption {
    private InitOption() {
    }

    public static class Builder {
        public InitOption build() {
            return new InitOption();
        }
    }
}
