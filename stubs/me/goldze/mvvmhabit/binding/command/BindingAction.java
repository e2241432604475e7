package me.goldze.mvvmhabit.binding.command;

/**
 * Stand-in for MVVMHabit's BindingAction: a no-argument action a binding command runs.
 */
public interface BindingAction {
    void call();
}
