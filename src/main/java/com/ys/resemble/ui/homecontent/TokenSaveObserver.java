/*
 * Receives the single result of a request that returns a token string. onSubscribe hands its
 * Disposable to HomePageViewModel.addTokenDisposable, so the request is disposed with that view
 * model. A successful response with a non-null result is stored through AccountUtils.saveToken,
 * and errors are dropped.
 */
package com.ys.resemble.ui.homecontent;

import app.account.AccountUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

public class TokenSaveObserver implements SingleObserver<BaseResponse<String>> {
    /**
     * Kept only so that onSubscribe can register the subscription with this view model.
     */
    private final HomePageViewModel model;
    public TokenSaveObserver(HomePageViewModel model) {
        this.model = model;
    }
    @Override
    public void onSubscribe(Disposable d) {
        HomePageViewModel.addTokenDisposable(model, d);
    }

    @Override
    public void onSuccess(BaseResponse<String> response) {
        // A response that is not ok, or has a null result, leaves the stored token unchanged.
        if (response.isOk() && response.getResult() != null) {
            String strToken = response.getResult();
            AccountUtils.saveToken(strToken);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Uses the same position mod 4 cycle of XOR and complement as the other helpers, with its own
     * constants.
     */
    private static String xorDecode(String s) {
        String x = "";
        int y = 0;
        for (char a : s.toCharArray()) {
            switch (y % 4) {
                case 0:
                    x += (char) (a ^ 0x53610);
                    break;
                case 1:
                    x += (char) (a ^ 0x59fb0143);
                    break;
                case 2:
                    x += (char) (a ^ 0x14b2fbe2);
                    break;
                default:
                    x += (char) (~a);
                    break;
            }
            y++;
        }
        return x;
    }

}
