// Stand-in for FragNav (com.ncapdevi.fragnav), which is not served: only the members that the app calls. One
// fragment stack per tab, shown in the container through the FragmentManager.
package com.ncapdevi.fragnav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class FragNavController {

    private static final String EXTRA_CURRENT_TAB = "fragnav_current_tab";

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<Stack<Fragment>> stacks = new ArrayList<>();
    private List<Fragment> rootFragments = new ArrayList<>();
    private int currentTab = -1;
    private Fragment currentFrag;

    public FragNavController(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void setRootFragments(List<Fragment> rootFragments) {
        this.rootFragments = new ArrayList<>(rootFragments);
    }

    public void initialize(int index, Bundle savedInstanceState) {
        stacks.clear();
        for (Fragment root : rootFragments) {
            Stack<Fragment> stack = new Stack<>();
            stack.push(root);
            stacks.add(stack);
        }
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt(EXTRA_CURRENT_TAB, index);
        }
        switchTab(index);
    }

    /**
     * Saves only the current tab's index; the library also saves each tab's fragment stack, while
     * initialize here rebuilds every stack from its root fragment alone.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(EXTRA_CURRENT_TAB, currentTab);
    }

    public void switchTab(int index) {
        if (index < 0 || index >= stacks.size() || index == currentTab) {
            return;
        }
        currentTab = index;
        show(stacks.get(index).peek());
    }

    public void pushFragment(Fragment fragment) {
        if (currentTab < 0 || fragment == null) {
            return;
        }
        stacks.get(currentTab).push(fragment);
        show(fragment);
    }

    /** Puts the fragment in place of the top of the current tab's stack. */
    public void replaceFragment(Fragment fragment) {
        Stack<Fragment> stack = getCurrentStack();
        if (stack == null || fragment == null) {
            return;
        }
        Fragment replaced = stack.pop();
        stack.push(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(replaced);
        transaction.commitNowAllowingStateLoss();
        currentFrag = null;
        show(fragment);
    }

    public void popFragment() {
        Stack<Fragment> stack = getCurrentStack();
        if (stack == null || stack.size() <= 1) {
            return;
        }
        Fragment removed = stack.pop();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(removed);
        transaction.commitNowAllowingStateLoss();
        currentFrag = null;
        show(stack.peek());
    }

    /** Pops the current tab back to its root fragment. */
    public void clearStack() {
        Stack<Fragment> stack = getCurrentStack();
        if (stack == null || stack.size() <= 1) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        while (stack.size() > 1) {
            transaction.remove(stack.pop());
        }
        transaction.commitNowAllowingStateLoss();
        currentFrag = null;
        show(stack.peek());
    }

    public Fragment getCurrentFrag() {
        return currentFrag;
    }

    public Stack<Fragment> getCurrentStack() {
        return currentTab < 0 ? null : stacks.get(currentTab);
    }

    private void show(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFrag != null && currentFrag != fragment) {
            transaction.detach(currentFrag);
        }
        if (fragment.isDetached()) {
            transaction.attach(fragment);
        } else if (!fragment.isAdded()) {
            transaction.add(containerId, fragment);
        }
        transaction.commitNowAllowingStateLoss();
        currentFrag = fragment;
    }
}
