package androidx.navigation.common;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int action = 2130968578;

        public static final int argType = 2130968686;

        public static final int destination = 2130969083;

        public static final int enterAnim = 2130969138;

        public static final int exitAnim = 2130969149;

        public static final int launchSingleTop = 2130969355;

        public static final int mimeType = 2130969525;

        public static final int nullable = 2130969612;

        public static final int popEnterAnim = 2130969666;

        public static final int popExitAnim = 2130969667;

        public static final int popUpTo = 2130969668;

        public static final int popUpToInclusive = 2130969669;

        public static final int popUpToSaveState = 2130969670;

        public static final int restoreState = 2130969713;

        public static final int route = 2130969748;

        public static final int startDestination = 2130969854;

        public static final int uri = 2130970088;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int NavAction_android_id = 0;

        public static final int NavAction_destination = 1;

        public static final int NavAction_enterAnim = 2;

        public static final int NavAction_exitAnim = 3;

        public static final int NavAction_launchSingleTop = 4;

        public static final int NavAction_popEnterAnim = 5;

        public static final int NavAction_popExitAnim = 6;

        public static final int NavAction_popUpTo = 7;

        public static final int NavAction_popUpToInclusive = 8;

        public static final int NavAction_popUpToSaveState = 9;

        public static final int NavAction_restoreState = 10;

        public static final int NavArgument_android_defaultValue = 1;

        public static final int NavArgument_android_name = 0;

        public static final int NavArgument_argType = 2;

        public static final int NavArgument_nullable = 3;

        public static final int NavDeepLink_action = 1;

        public static final int NavDeepLink_android_autoVerify = 0;

        public static final int NavDeepLink_mimeType = 2;

        public static final int NavDeepLink_uri = 3;

        public static final int NavGraphNavigator_startDestination = 0;

        public static final int Navigator_android_id = 1;

        public static final int Navigator_android_label = 0;

        public static final int Navigator_route = 2;

        public static final int[] NavAction = new int[] {
                16842960, 2130969083, 2130969138, 2130969149, 2130969355,
                2130969666, 2130969667, 2130969668, 2130969669, 2130969670,
                2130969713
        };

        public static final int[] NavArgument = new int[] {
                16842755, 16843245, 2130968686, 2130969612
        };

        public static final int[] NavDeepLink = new int[] {
                16844014, 2130968578, 2130969525, 2130970088
        };

        public static final int[] NavGraphNavigator = new int[] {
                2130969854
        };

        public static final int[] Navigator = new int[] {
                16842753, 16842960, 2130969748
        };

        private styleable() {
        }
    }
}
