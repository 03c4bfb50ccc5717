/*
 * Shows the start screen while the player gets ready. onCreateView inflates the layout and picks
 * the logo from a preference. It then decides which of the intro text, the two progress bars, the
 * spinner, the tip view and the status view are visible, based on the StartFragmentEnums value in
 * the arguments. A Timer started there refreshes a status block every 1500 ms on the UI thread:
 * network, server and authorization checks, plus a system-time line. Download progress arrives
 * through EventBus while the fragment is registered, from onResume until onDestroyView;
 * onDestroyView also cancels the timer.
 */
package pl.ixdavo.WGSplayer;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.ixdavo.WGSplayer.Enumerators.Defs;
import pl.ixdavo.WGSplayer.Enumerators.DownoladStatus;
import pl.ixdavo.WGSplayer.Enumerators.FragmentActionEnums;
import pl.ixdavo.WGSplayer.Enumerators.StartFragmentEnums;
import pl.ixdavo.WGSplayer.EventBus.DownloadProgressEventBus;

import wgsplayer.R;

public class StartFragment extends Fragment {
    private static final String TAG = "DBG StartFragment";

    Helpers helpers;

    /**
     * Implemented by the hosting context. StartFragmentRootView casts its context to this type and
     * reports a main-menu request through it when a touch starts.
     */
    public interface StartFragmentActionListener {
        void handleStartFragmentMesssage(FragmentActionEnums action);
    }

    TextView appVersion;
    ProgressBar progressBar;
    ProgressBar spinner;
    ProgressBar progressBar2;
    TextView tipView;
    TextView warningView;
    TextView introtext;

    TextClock clockView;
    TextView clockViewWarning;
    /**
     * Initialised when the fragment object is constructed, so MainApplication.context must already
     * be set at that point; only the logoType key is read here.
     */
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainApplication.context);

    /**
     * Holds the status-refresh timer, one per created view. Its task runs on the timer's own
     * background thread, not on the UI thread.
     */
    private Timer myTimer;

    /**
     * Shared singleton read by the timer task for server, authorization and download state, and by
     * the empty-channel case for content state.
     */
    ViewDataHolder viewDataHolder = ViewDataHolder.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        helpers = new Helpers();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the status task so it no longer writes to this view's TextViews after they are
        // released.
        myTimer.cancel();

        // Unregistering pairs with the registration in onResume; the try keeps a failure here from
        // interrupting view teardown.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.start_layout, container, false);

        // Only the alternate logo value swaps the image; any other value, including the default
        // used when the key is absent, keeps the layout's own image.
        switch (prefs.getInt("logoType", Defs.LOGO_WGS)) {
            case Defs.LOGO_EKRANYONLINE:
                ImageView logoView =
                        rootView.findViewById(R.id.imageView);
                logoView.setImageResource(R.drawable.ekranyonline);
                break;
            default:
                break;
        }

        appVersion =
                rootView.findViewById(R.id.appVersion);
        appVersion.setText(CommonHelpers.getVersionNumber(false));

        clockView =
                rootView.findViewById(R.id.clockView);
        clockViewWarning =
                        rootView.findViewById(R.id.clockViewWarning);

        introtext =
                rootView.findViewById(R.id.textView);
        progressBar =
                rootView.findViewById(R.id.progressBar);
        progressBar2 =
                rootView.findViewById(R.id.progressBar2);
        spinner =
                rootView.findViewById(R.id.spinner);
        tipView =
                rootView.findViewById(R.id.tipView);
        warningView =
                rootView.findViewById(R.id.warningView);

        // Both bars get the same tint; SRC_IN keeps the drawable's shape and replaces its colour.
        progressBar.getProgressDrawable().setColorFilter(Color.rgb(1, 76, 149), PorterDuff.Mode.SRC_IN);
        progressBar2.getProgressDrawable().setColorFilter(Color.rgb(1, 76, 149), PorterDuff.Mode.SRC_IN);

        // With no arguments, get is called on a null bundle and throws; the catch leaves action at
        // SHOW_DEFAULT, and the switch below is skipped entirely.
        Bundle bundle = this.getArguments();
        StartFragmentEnums action = StartFragmentEnums.SHOW_DEFAULT;
        try {
            action = (StartFragmentEnums) bundle.get("action");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Baseline before the switch: the clock is shown and the status block hidden. Only the
        // default and download cases make the status block visible again, and with no arguments it
        // stays hidden.
        clockView.setVisibility(View.VISIBLE);
        warningView.setVisibility(View.INVISIBLE);

        if (bundle != null) {
            // SHOW_DEFAULT shares its branch with default, so any enum value without its own case
            // gets the plain start text with a spinner.
            switch (action) {
                case SHOW_DEFAULT:
                default:
                    introtext.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    progressBar2.setVisibility(View.GONE);
                    introtext.setText(R.string.start_string);
                    spinner.setVisibility(View.VISIBLE);
                    tipView.setVisibility(View.INVISIBLE);
                    warningView.setVisibility(View.VISIBLE);
                    break;
                case SHOW_DOWNLOAD_PROGRESS:
                    introtext.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar2.setVisibility(View.VISIBLE);
                    introtext.setText(R.string.data_load);
                    spinner.setVisibility(View.GONE);
                    tipView.setVisibility(View.INVISIBLE);
                    warningView.setVisibility(View.VISIBLE);
                    break;
                // Unlike the two cases above, this case and the three after it leave warningView
                // hidden.
                case SHOW_DATA_CORRUPTED:
                    introtext.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    progressBar2.setVisibility(View.GONE);
                    introtext.setText(R.string.broken_data);
                    spinner.setVisibility(View.GONE);
                    tipView.setVisibility(View.INVISIBLE);
                    break;
                case SHOW_CHANNEL_EMPTY:
                    introtext.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    progressBar2.setVisibility(View.GONE);
                    // Three outcomes. New content waiting shows the checking message with the
                    // spinner. Content present but not new shows the same message, and the spinner
                    // keeps its layout visibility. An empty channel shows the empty-channel text
                    // without the spinner.
                    if (viewDataHolder.IsNewContentToDisplay()) {
                        introtext.setText("Przed wyświetleniem danych muszę je sprawdzić.\nTo nie powinno trwać długo.");
                        spinner.setVisibility(View.VISIBLE);
                    } else if (!viewDataHolder.IsChannelEmpty()) {
                        introtext.setText("Przed wyświetleniem danych muszę je sprawdzić.\nTo nie powinno trwać długo.");
                    } else {
                        introtext.setText(R.string.empty_channel);
                        spinner.setVisibility(View.GONE);
                    }
                    tipView.setVisibility(View.INVISIBLE);
                    break;
                case SHOW_NETWORK_NOT_AVAILABLE:
                    introtext.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    progressBar2.setVisibility(View.GONE);
                    introtext.setText(R.string.no_internet);
                    spinner.setVisibility(View.VISIBLE);
                    tipView.setVisibility(View.INVISIBLE);
                    break;
                // The only case here that fills tipView, with a fixed list of network and server
                // checks for the user.
                case SHOW_SERVER_ERROR:
                    introtext.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    progressBar2.setVisibility(View.GONE);
                    introtext.setText(R.string.server_error);
                    spinner.setVisibility(View.VISIBLE);

                    String text = "Sprawdź:\n" +
                            " - czy urządzenie jest poprawnie zarejestrowane na serwerze WGS\n" +
                            " - czy konfiguracja sieci lokalnej umożliwia połączenie z serwerami WGS (firewall: port 80, 443)\n" +
                            " - czy działają serwery DNS\n" +
                            " - czy działają serwery NTP (sprawdź czy godzina w urządzeniu jest poprawna)";
                    tipView.setText(text);
                    tipView.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // The timer is cancelled with the view in onDestroyView, or when getActivity() is null.
        myTimer = new Timer();
        // Runs with no initial delay and a 1500 ms period, so the status text appears at once. run
        // executes on the Timer's background thread, hence the hop to the UI thread below.
        myTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                boolean dead;
                try {
                    // A null activity, as after the fragment is detached, throws here. The catch
                    // cancels and purges the timer so no further runs happen, and marks this run
                    // dead.
                    dead = getActivity().isDestroyed();
                } catch (NullPointerException e) {
                    myTimer.cancel();
                    myTimer.purge();
                    dead = true;
                }

                if (!dead) {
                    try {
                        // Any exception here, such as the activity going away between the check
                        // above and this call, is swallowed, and the next tick tries again.
                        getActivity().runOnUiThread(new Runnable() {      // UI thread
                            @Override
                            public void run() {

                                // Counts how many of the three checks pass. Each check appends a
                                // label and one of two coloured words to the HTML string.
                                int status = 0;

                                String sStatus = "sieć: ";
                                if (CommonHelpers.IsNetworkAvailable(getActivity())) {
                                    sStatus += "<font color=#00ad57>OK</font>";
                                    status++;
                                } else {
                                    sStatus += "<font color=#d50067>brak</font>";
                                }

                                sStatus += "<br>połączenie z serwerem: ";
                                if (viewDataHolder.getIsServerRespond()) {
                                    sStatus += "<font color=#00ad57>OK</font>";
                                    status++;
                                } else {
                                    sStatus += "<font color=#d50067>brak</font>";
                                }

                                sStatus += "<br>autoryzacja: ";
                                if (viewDataHolder.getIsAuthorized()) {
                                    sStatus += "<font color=#00ad57>OK</font>";
                                    status++;
                                } else {
                                    sStatus += "<font color=#d50067>brak</font>";
                                }

                                // The extra line appears only when all three checks pass and no
                                // download is running. With status 2, or status 3 during a
                                // download, it is left out.
                                if (status == 3 && viewDataHolder.getDownloadStatus() != DownoladStatus.IN_PROGRESS)
                                    sStatus += "<br><font color=#555555> przygotowuję fiszki do pierwszego uruchomienia</font>";

                                // Html.fromHtml turns the font tags and br markers into styled
                                // text with line breaks.
                                warningView.setText(Html.fromHtml(sStatus));

                                // sStatus is reused for the second view. The failing branch
                                // appends a multi-line explanation under the time status.
                                sStatus = "czas systemowy: ";
                                if (DateTimeHelper.checkSystemTime(false)) {
                                    sStatus += "<font color=#00ad57>OK</font>";
                                } else {
                                    sStatus += "<font color=#d50067>trwa synchronizacja</font>";
                                    sStatus += "<br><br><br>Czas systemowy wydaje się być niewiarygodny.<br>Niektóre fiszki nie będą się wyświetlać.<br>Pobranie nowych jest chwilowo niemożliwe.<br>Pracuję nad poprawnym ustawieniem daty i godziny,<br> potrzebuję do tego połączenia z serwerem.<br>Sytuacja jest tymczasowa i zdarza się zwykle po restarcie urządzenia.";
                                }
                                clockViewWarning.setText(Html.fromHtml(sStatus));

                            }
                        });
                    } catch (Exception e) {
                    }
                }

            }

        }, 0, 1500);

        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
        // The check stops repeated resumes from registering twice, since EventBus rejects a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the UI thread, since tipView may only be changed there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDownloadProgressEvent(DownloadProgressEventBus event) {
        // A file count of 0 leaves the bar unchanged. Max is one less than the file count, so with
        // 5 files and 4 finished the bar reads 4 of 4 and looks full.
        if (event.getMaxFiles() > 0) {
            int max = event.getMaxFiles() - 1;
            if (max < 0) max = 0;
            progressBar.setMax(max);
            progressBar.setProgress(event.getFinished());
        }
        // Shown only once a failure is reported. It stays visible and red for later events, since
        // nothing here hides it again.
        if (event.getFailed() > 0) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setTextColor(Color.parseColor("#FF0000"));
            // The resource text is set first and then read back, so the failure count can be
            // appended after it, for example the label followed by 2.
            tipView.setText(R.string.failed_downloads);
            tipView.setText(tipView.getText() + String.valueOf(event.getFailed()));
        }
        // The second bar tracks the current file's downloaded amount against its size; a size of 0
        // keeps its previous values.
        if (event.getCurrFileSize() > 0) {
            progressBar2.setMax(event.getCurrFileSize());
            progressBar2.setProgress(event.getCurrFileDownloaded());
        }
    }

};
