package com.xm.smallprograminterface.view;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the ad-scheme server's receiver: it is handed the schemes of one type, their
 * order and the position to start from.
 */
public interface SmallProgramView {
    void addSmallProgram(HashMap<Integer, HashMap<String, String>> hash, ArrayList<Integer> arrayList, int pos);
}
