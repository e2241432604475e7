/*
 * Backs a feedback screen. The constructor fills the toolbar and builds a hint whose middle part
 * is a link that posts a contact through contactEvent. getType turns the configured type list into
 * selectable item view models with one preselected. uploadFile sends an attachment and stores the
 * server-side name, and submitFeedback validates the text and posts the content, chosen type and
 * that name. Upload and submit share isUploading and uploadedFileName: submit is refused while an
 * upload is running, and it sends whatever name the last successful upload stored, which
 * onResetClick clears.
 */
package com.ys.resemble.ui.mine.feedback;

import android.app.Application;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import app.codec3.RxTransformers;
import app.core.common.crypto.ui.feedback.FeedbackTypeItemViewModel;
import app.common.core.util.AppConfig;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.data.AppRepository;
import com.ys.resemble.entity.FeedbackTypeEntry;
import com.ys.resemble.entity.UploadFileEntry;
import com.ys.resemble.ui.toolbar.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import app.ui.toast.StringUtils;
import app.ui.toast.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackViewModel extends ToolbarViewModel<AppRepository> {
    public ObservableField<String> placeholder = new ObservableField<>(decodeString("").intern());
    public ObservableField<String> content = new ObservableField<>("");
    public ObservableField<Boolean> uploading = new ObservableField<>(false);
public SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();
    public ObservableField<Boolean> flag = new ObservableField<>(false);
    public ObservableField<SpannableStringBuilder> hintText = new ObservableField<>();
    public SingleLiveEvent<String> contactEvent = new SingleLiveEvent<>();
    /**
     * Plain flag, separate from the observable uploading field. uploadFile sets it before the
     * request, both of its callbacks clear it, and submitFeedback reads it to refuse a submit
     * mid-upload.
     */
    public boolean isUploading = false;
    /**
     * Server-side name of the last successfully uploaded file. It is sent unchanged with every
     * submit and stays as it is until another upload succeeds or onResetClick clears it.
     */
    public String uploadedFileName = "";
    //问题类型
    public ObservableList<FeedbackTypeItemViewModel> typeItems = new ObservableArrayList<>();
    /**
     * Every item uses the same layout, bound to the item view model through the given binding
     * variable id.
     */
    public ItemBinding<FeedbackTypeItemViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> itemBinding.set(12, R.layout.item_feedback_type));

    public BindingCommand submitCommand = new BindingCommand<>(this::onSubmitClick);
    public BindingCommand closeCommand = new BindingCommand<>(this::onCloseClick);
    public BindingCommand resetCommand = new BindingCommand<>(this::onResetClick);
    public BindingCommand noopCommand = new BindingCommand<>(() -> {

    });

    public FeedBackViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
        //设置标题文字
        title.set(decodeString("").intern());
        rightVisible.set(true);
        //设置右边文字
        rightText.set(decodeString("").intern());
        // temp is the whole hint text: the configured contact placed between two fixed pieces when
        // one is set, otherwise a single fixed text.
        String temp;
if (!StringUtils.isEmpty(AppConfig.getFeedbackContact())){
    temp = decodeString("").intern() + AppConfig.getFeedbackContact() + decodeString("").intern();
}else {
    temp = decodeString("").intern();
}

        SpannableStringBuilder builder = new SpannableStringBuilder(temp);
        // The link is drawn in a fixed colour without underline. A click reads the config again
        // rather than using temp, posting the configured contact, or a built-in fallback when none
        // is set at click time.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //设置文字颜色
                ds.setColor(Color.parseColor(decodeSpanString("").intern()));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View view) {
                if (StringUtils.isEmpty(AppConfig.getFeedbackContact())){
                    contactEvent.setValue(decodeSpanString("").intern());
                }else {
                    contactEvent.setValue(AppConfig.getFeedbackContact());
                }
            }

            // 解码内置字符串
            private static String decodeSpanString(String encoded) {
                StringBuilder decoded = new StringBuilder();
                char[] chars = encoded.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    switch (i % 4) {
                        case 0:
                            decoded.append((char) (chars[i] ^ 0x47e81));
                            break;
                        case 1:
                            decoded.append((char) (chars[i] ^ 0x588dfb4f));
                            break;
                        case 2:
                            decoded.append((char) (chars[i] ^ 0xec44faeb));
                            break;
                        default:
                            decoded.append((char) ~chars[i]);
                            break;
                    }
                }
                return decoded.toString();
            }
        };
        // The link covers char 17 up to 8 chars before the end, so a 40-char hint links the range
        // [17, 32).
        int start = 17;
        int end = temp.length() - 8;
        // the offsets assume the full hint text: on a shorter text the link spans nothing
        if (end < start) start = end = Math.max(end, 0);
        builder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        hintText.set(builder);
    }

    /**
     * 提交逻辑
     */
    private void onSubmitClick() {

    // Only delegates; all validation lives in submitFeedback.
    submitFeedback();
    }
/**
 * 关闭逻辑
 */
private void onCloseClick(){
    // Only signals; closing is left to whatever observes closeEvent.
    closeEvent.call();
}
    /**
     * 重置反馈状态
     */
    private void onResetClick() {
        // Forgets the attachment, so the next submit sends an empty file name. isUploading is
        // untouched, so an upload still in flight can set the name again when it succeeds.
        flag.set(false);
        uploadedFileName="";

    }

    /**
     * Splits the configured type string on a fixed separator and preselects the entry whose index
     * equals type; only 0 to 3 are handled. With four types and type 2, the third entry starts
     * selected. With type 3 and two types, none is selected. With type 5, typeEntries stays empty
     * but the list is still cleared below, leaving it empty. With no configured types, nothing
     * changes.
     */
    public void getType(int type) {
        List<String> types = new ArrayList<>();
        if (!StringUtils.isEmpty(AppConfig.getFeedbackTypes())){
            // split takes a regular expression, and Arrays.asList returns a fixed-size list that
            // is only read here.
            types= Arrays.asList(AppConfig.getFeedbackTypes().split(decodeString("").intern()));
        }

        if (types.size() > 0) {
            List<FeedbackTypeEntry> typeEntries = new ArrayList<>();
            if (type == 1) {
                for (int i = 0; i < types.size(); i++) {
                    if (i == 1) {

                        typeEntries.add(new FeedbackTypeEntry(types.get(i), true));
                    } else {

                        typeEntries.add(new FeedbackTypeEntry(types.get(i), false));
                    }
                }
            } else if (type == 2) {
                for (int i = 0; i < types.size(); i++) {
                    if (i == 2) {

                        typeEntries.add(new FeedbackTypeEntry(types.get(i), true));
                    } else {

                        typeEntries.add(new FeedbackTypeEntry(types.get(i), false));
                    }
                }
            } else if (type == 3) {
                for (int i = 0; i < types.size(); i++) {
                    if (i == 3) {

                        typeEntries.add(new FeedbackTypeEntry(types.get(i), true));
                    } else {

                        typeEntries.add(new FeedbackTypeEntry(types.get(i), false));
                    }
                }
            } else if (type == 0) {
                for (int i = 0; i < types.size(); i++) {
                    if (i == 0) {

                        typeEntries.add(new FeedbackTypeEntry(types.get(i), true));
                    } else {

                        typeEntries.add(new FeedbackTypeEntry(types.get(i), false));
                    }
                }
            }

            // Clearing before refilling means repeated calls replace the items instead of
            // appending duplicates.
            typeItems.clear();
            for (int i = 0; i < typeEntries.size(); i++) {
                // Each item receives this view model, the shared list and its own position.
                FeedbackTypeItemViewModel itemViewModel = new FeedbackTypeItemViewModel(this, typeEntries.get(i), typeItems, i);
                typeItems.add(itemViewModel);
            }
        }

    }


    @Override
    public void onRightTextClick() {
        super.onRightTextClick();
        // Runs the toolbar's own handling first, then opens the feedback record screen.
        startActivity(FeedbackRecordActivity.class);
    }

    /**
     * 上传文件
     */
    public void uploadFile(File file) {
        // Set before the request is built, so a submit during the upload is refused until a
        // callback resets it.
        isUploading = true;
        //构建要上传的文件
        RequestBody body = RequestBody.create(MediaType.parse(decodeString("").intern()), file);
        //获取文件名字
        String fileName = file.getName();
        MultipartBody.Part part = MultipartBody.Part.createFormData(decodeString("").intern(), fileName, body);

       model.getUploadFile(part)
               .compose(RxTransformers::applySchedulers)
               .compose(RxTransformers::handleErrors)
               .subscribe(new SingleObserver<BaseResponse<UploadFileEntry>>() {
                   @Override
                   public void onSubscribe(Disposable d) {
                       addSubscribe(d);
                   }

                   @Override
                   public void onSuccess(BaseResponse<UploadFileEntry> response) {
                       isUploading = false;
                       // A response that is not ok or has no result leaves uploadedFileName as it
                       // was, so a failed replacement keeps the earlier name, and no toast is
                       // shown.
                       if (response.isOk() && response.getResult() != null) {
                           //记录此次上传文件到服务器后的 名字
                           uploadedFileName = response.getResult().getFile_name();

                           ToastUtils.showCenter(decodeUploadString("").intern());
                       }

                   }

                   @Override
                   public void onError(Throwable e) {
                       // Errors only clear the flag and leave uploadedFileName unchanged.
                       isUploading = false;
                   }

                   // 解码内置字符串
                   private static String decodeUploadString(String encoded) {
                       StringBuilder decoded = new StringBuilder();
                       char[] chars = encoded.toCharArray();
                       for (int i = 0; i < chars.length; i++) {
                           switch (i % 4) {
                               case 0:
                                   decoded.append((char) (chars[i] ^ 0x319fc));
                                   break;
                               case 1:
                                   decoded.append((char) (chars[i] ^ 0x580ea897));
                                   break;
                               case 2:
                                   decoded.append((char) (chars[i] ^ 0xe8d780a0));
                                   break;
                               default:
                                   decoded.append((char) ~chars[i]);
                                   break;
                           }
                       }
                       return decoded.toString();
                   }
               });
    }

    /**
     * 提交表单到服务器
     */

    public void submitFeedback() {
        // Three checks run in order, each with its own toast and no request: content empty after
        // trimming, content shorter than 6 chars after trimming, then an upload still in flight.
        // For example, "  abc  " trims to 3 chars and fails the second check.
        if (StringUtils.isEmpty(content.get().trim())) {
            ToastUtils.showCenter(decodeString("").intern());
            return;
        }
        if (content.get().trim().length() < 6) {
            ToastUtils.showCenter(decodeString("").intern());
            return;
        }
        if (isUploading) {
            ToastUtils.showCenter(decodeString("").intern());
            return;
        }
        String type = "";
        // There is no break, so if several items are selected the last one wins. If none is
        // selected, an empty type is still sent.
        for (int i = 0; i < typeItems.size(); i++) {
            if (typeItems.get(i).selected.get()) {
                type = typeItems.get(i).entry.getName();
            }
        }
        // The dialog opened here is dismissed in both callbacks.
        showDialog();

        // Four fixed keys carry a constant 1, the untrimmed content, the type name and
        // uploadedFileName, which is empty when nothing was uploaded.
        Map<Object, Object> map = new HashMap<>();
        map.put(decodeString("").intern(), 1);
        map.put(decodeString("").intern(), content.get());
        map.put(decodeString("").intern(), type);
        map.put(decodeString("").intern(), uploadedFileName);

        model.getFeedBackSubmit(map)
                .compose(RxTransformers::applySchedulers)
                .compose(RxTransformers::handleErrors)
                .subscribe(new SingleObserver<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // This callback does not check isOk itself; any response reaching it shows
                        // the server message and finishes the screen.
                        dismissDialog();
                        ToastUtils.showCenter(response.getMessage());
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // A fixed message is shown instead of the error's own text, and the screen
                        // stays open so the user can retry.
                        ToastUtils.showCenter(decodeSubmitString("").intern());
                    }

                    // 解码内置字符串
                    private static String decodeSubmitString(String encoded) {
                        StringBuilder decoded = new StringBuilder();
                        char[] chars = encoded.toCharArray();
                        for (int i = 0; i < chars.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    decoded.append((char) (chars[i] ^ 0x3eb1e));
                                    break;
                                case 1:
                                    decoded.append((char) (chars[i] ^ 0x58568e63));
                                    break;
                                case 2:
                                    decoded.append((char) (chars[i] ^ 0x4329f7a1));
                                    break;
                                default:
                                    decoded.append((char) ~chars[i]);
                                    break;
                            }
                        }
                        return decoded.toString();
                    }
                });


    }

    // 解码内置字符串
    private static String decodeString(String encoded) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x45870));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x587fec05));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0xb8f6e5bd));
                    break;
                default:
                    decoded.append((char) ~chars[i]);
                    break;
            }
        }
        return decoded.toString();
    }
}
