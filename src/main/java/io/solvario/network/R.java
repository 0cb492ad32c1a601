package io.solvario.network;

public final class R {
    public static final class string {
        public static final int connect_exception = 0x7f0f0029;
        public static final int parse_exception = 0x7f0f0080;
        public static final int request_timeout = 0x7f0f0086;
        public static final int unknown_exception = 0x7f0f008f;

        private string() {
        }
    }

    private R() {
    }
}
