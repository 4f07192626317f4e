package app.melratro;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import wbcf.resources.IdRes;
import wbcf.resources.Layout;

/**
 * The face page the will fragment runs in: a header with the title, the prompt above the will
 * area (IdRes.wbcf_will_container, where the host adds the will fragment) and the tip below it.
 */
public class FaceViewFragment extends Fragment {
    public View header;
    public TextView titleTv;
    public TextView promptTv;
    public TextView tipTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(Layout.wbcf_fragment_face_live, container, false);
        header = v.findViewById(IdRes.wbcf_face_header);
        titleTv = v.findViewById(IdRes.wbcf_face_title);
        promptTv = v.findViewById(IdRes.wbcf_face_prompt);
        tipTv = v.findViewById(IdRes.wbcf_face_tip);
        return v;
    }

    public void setHeaderVisibility(int visibility) {
        header.setVisibility(visibility);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setPromptText(String text) {
        promptTv.setText(text);
    }

    public void setTipText(String text) {
        tipTv.setText(text);
    }

    /**
     * Shown while a failed request is sent again.
     */
    public void onRetry() {
        setTipText("网络重试中…");
    }
}
