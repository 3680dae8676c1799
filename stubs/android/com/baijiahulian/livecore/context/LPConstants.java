/*
 * Stand-in for Baijiayun's live constants (com.baijiahulian.livecore.context.LPConstants), which no
 * registry serves: user roles by number and the deployment environments.
 */
package com.baijiahulian.livecore.context;

public class LPConstants {

    public enum LPUserType {
        Student(0),
        Teacher(1),
        Assistant(2),
        Visitor(3);

        private final int type;

        LPUserType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /** The role with this number; an unknown number gives Student. */
        public static LPUserType from(int type) {
            for (LPUserType t : values()) {
                if (t.type == type) {
                    return t;
                }
            }
            return Student;
        }
    }

    public enum LPDeployType {
        Test,
        Beta,
        Product
    }
}
